// Stand-in for the data-binding adapters library's generated mapper
// com.android.databinding.library.baseAdapters.DataBinderMapperImpl, absent from adapters 1.3.1.
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

/**
 * The adapters library has no layouts, so this mapper knows none and depends on no other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
