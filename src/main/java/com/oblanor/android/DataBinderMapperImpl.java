/*
 * Maps this module's data-binding layouts to their generated binding classes and back.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout resource id into a small local constant, and
 * getDataBinder switches on that constant. The view's tag, of the form "layout/<name>_0", must
 * match before the matching *BindingImpl is built. getLayoutId goes the other way, from tag to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns BR ids into variable
 * names through InnerBrLookup. Layouts this mapper does not know give null or 0, and
 * collectDependencies adds the base-adapters library's mapper.
 */
package com.oblanor.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.oblanor.android.databinding.ImportingActBindingImpl;
import com.oblanor.android.databinding.ImportingFragBindingImpl;
import com.oblanor.android.databinding.OnboardingActBindingImpl;
import com.oblanor.android.databinding.OnboardingImportFragBindingImpl;
import com.oblanor.android.databinding.OnboardingLogInDialogBindingImpl;
import com.oblanor.android.databinding.OnboardingLoginFragBindingImpl;
import com.oblanor.android.databinding.OnboardingStartFragBindingImpl;
import com.oblanor.android.databinding.TutorialDialogBindingImpl;
import com.oblanor.android.databinding.TutorialFragBindingImpl;
import com.oblanor.android.databinding.TutorialImportingFragBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0, which SparseIntArray.get returns for a missing key, can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_IMPORTINGACT = 1;

  private static final int LAYOUT_IMPORTINGFRAG = 2;

  private static final int LAYOUT_ONBOARDINGACT = 3;

  private static final int LAYOUT_ONBOARDINGIMPORTFRAG = 4;

  private static final int LAYOUT_ONBOARDINGLOGINDIALOG = 5;

  private static final int LAYOUT_ONBOARDINGLOGINFRAG = 6;

  private static final int LAYOUT_ONBOARDINGSTARTFRAG = 7;

  private static final int LAYOUT_TUTORIALDIALOG = 8;

  private static final int LAYOUT_TUTORIALFRAG = 9;

  private static final int LAYOUT_TUTORIALIMPORTINGFRAG = 10;

  /**
   * Keyed by R.layout resource id, with one entry per constant above. Adding a layout needs an
   * entry here, a constant, a switch case and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.importing_act, LAYOUT_IMPORTINGACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.importing_frag, LAYOUT_IMPORTINGFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_act, LAYOUT_ONBOARDINGACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_import_frag, LAYOUT_ONBOARDINGIMPORTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_log_in_dialog, LAYOUT_ONBOARDINGLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_login_frag, LAYOUT_ONBOARDINGLOGINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_start_frag, LAYOUT_ONBOARDINGSTARTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_dialog, LAYOUT_TUTORIALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_frag, LAYOUT_TUTORIALFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_importing_frag, LAYOUT_TUTORIALIMPORTINGFRAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout outside this module the lookup returns 0, so the guard below falls through to
    // returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A missing tag throws RuntimeException, while a tag
      // that is present but different throws IllegalArgumentException in the matching case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMPORTINGACT: {
          // Example: R.layout.importing_act maps to 1, so the tag must equal
          // "layout/importing_act_0". Any other value, such as a tag from another layout, reaches
          // the throw below.
          if ("layout/importing_act_0".equals(tag)) {
            return new ImportingActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for importing_act is invalid. Received: " + tag);
        }
        case  LAYOUT_IMPORTINGFRAG: {
          if ("layout/importing_frag_0".equals(tag)) {
            return new ImportingFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for importing_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGACT: {
          if ("layout/onboarding_act_0".equals(tag)) {
            return new OnboardingActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_act is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGIMPORTFRAG: {
          if ("layout/onboarding_import_frag_0".equals(tag)) {
            return new OnboardingImportFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_import_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGLOGINDIALOG: {
          if ("layout/onboarding_log_in_dialog_0".equals(tag)) {
            return new OnboardingLogInDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_log_in_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGLOGINFRAG: {
          if ("layout/onboarding_login_frag_0".equals(tag)) {
            return new OnboardingLoginFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_login_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGSTARTFRAG: {
          if ("layout/onboarding_start_frag_0".equals(tag)) {
            return new OnboardingStartFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_start_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALDIALOG: {
          if ("layout/tutorial_dialog_0".equals(tag)) {
            return new TutorialDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALFRAG: {
          if ("layout/tutorial_frag_0".equals(tag)) {
            return new TutorialFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALIMPORTINGFRAG: {
          if ("layout/tutorial_importing_frag_0".equals(tag)) {
            return new TutorialImportingFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_importing_frag is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown, because every known local id has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a binding that spans several root views. No layout here has one, so the switch is
   * empty, and a known id with a tagged first view still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag not in the table, and unboxing that null would throw, so
    // the null check maps it to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 12, and that null is passed on
    // to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Bindings in the base-adapters library are handled by that library's own mapper, created
    // fresh on each call.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the BR constants: each key equals a BR field's value and each string is that field's
   * name, so any change to BR must be repeated here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "htmlLogIn");
      sKeys.put(2, "htmlPrivacy");
      sKeys.put(3, "listener");
      sKeys.put(4, "header");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "description");
      sKeys.put(7, "model");
      sKeys.put(8, "type");
      sKeys.put(9, "loading");
      sKeys.put(10, "list");
      sKeys.put(11, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the view tags checked in getDataBinder, and values are the same R.layout ids stored
     * in INTERNAL_LAYOUT_ID_LOOKUP, so both tables must list the same layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);
    static {
      sKeys.put("layout/importing_act_0", R.layout.importing_act);
      sKeys.put("layout/importing_frag_0", R.layout.importing_frag);
      sKeys.put("layout/onboarding_act_0", R.layout.onboarding_act);
      sKeys.put("layout/onboarding_import_frag_0", R.layout.onboarding_import_frag);
      sKeys.put("layout/onboarding_log_in_dialog_0", R.layout.onboarding_log_in_dialog);
      sKeys.put("layout/onboarding_login_frag_0", R.layout.onboarding_login_frag);
      sKeys.put("layout/onboarding_start_frag_0", R.layout.onboarding_start_frag);
      sKeys.put("layout/tutorial_dialog_0", R.layout.tutorial_dialog);
      sKeys.put("layout/tutorial_frag_0", R.layout.tutorial_frag);
      sKeys.put("layout/tutorial_importing_frag_0", R.layout.tutorial_importing_frag);
    }
  }
}
