package com.oblanor.android;

/**
 * <p>This class is generated during the build process from xml layout resources that use the data
 * binding library. It contains fields that map a meaningful human readable string to a unique
 * integer id. A data binding layout resource with a "variable" XML tag will contain a "name"
 * parameter. For both the variable declaration and the field id, the 'a-z', 'A-Z', and '_'
 * characters are considered in the generation of this name. All other characters are ignored.</p>
 *
 * <p>The field for a name is exactly each meaningful characters appended in the same order,
 * converted to upper case. If the first character would be a digit, underscore is prepended. For
 * data binding layout files associated with Activities or Fragments, this class should be direct
 * referenced directly and is used in conjunction with the Binding implementations by invoking one
 * of the DataBindingUtil methods.</p>
 */
public class BR {
    /**
     * Data binding variable ids. _all, 0, signals that every bound property changed.
     */
    public static final int _all = 0;

    public static final int htmlLogIn = 1;

    public static final int htmlPrivacy = 2;

    public static final int listener = 3;

    public static final int header = 4;

    public static final int viewModel = 5;

    public static final int description = 6;

    public static final int model = 7;

    public static final int type = 8;

    public static final int loading = 9;

    public static final int list = 10;

    /**
     * Each id here must match the name stored for it in DataBinderMapperImpl.InnerBrLookup.
     */
    public static final int title = 11;
}
