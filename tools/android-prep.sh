#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), from the project directory.
# In:  target/aars-compile.txt, target/aars-test.txt: ':'-separated paths of the AAR files (maven-dependency-plugin
#      build-classpath, transitive AARs included, in Maven's dependency order).
# Out: - classes.jar + libs/*.jar of each AAR unpacked into target/classes (test-only AARs: target/test-classes),
#        so kotlinc, javac and surefire all see them;
#      - R.java for the app package and for the package of every AAR that has an R.txt -> target/generated-sources/r;
#      - target/resources.ap_ (resources.arsc, compiled res, assets, binary manifest), which Robolectric loads
#        through src/test/resources/com/android/tools/test_config.properties.
set -euo pipefail
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prep: installing Debian's aapt and android-framework-res" >&2
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi

T=target
# the data-binding runtime's R is kept in src/main/java with its own numbers: aapt must not write a second one
KEPT_R=com.android.databinding.library
# up to date? (nothing that feeds this step is newer than its last output)
if [ -f "$T/resources.ap_" ] && [ -f "$T/classes/.aars-unpacked" ] &&
   [ -z "$(find pom.xml tools src/main -newer "$T/resources.ap_" | head -1)" ]; then
  exit 0
fi
# start clean (no classes of a dependency that was since removed); kotlinc/javac recompile anyway, R.java is new
rm -rf "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

res=() pkgs=() n=0
for scope in compile test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for f in $(tr ':' ' ' < "$T/aars-$scope.txt"); do
    n=$((n + 1)); d=$T/aar/$n-$(basename "$f" .aar)   # numbered: three different runtime-1.1.1.aar exist
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    [ "$scope" = compile ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    # AARs ship no R class; their code reads <manifest package>.R, so aapt writes one per package
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  done
done

assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$KEPT_R" | paste -sd: -)" \
  -F "$T/resources.ap_"
# the app's Manifest class (its custom permission) is kept in src/main/java
rm -f "$T/generated-sources/r/com/oblanor/android/Manifest.java"
touch "$T/classes/.aars-unpacked"
