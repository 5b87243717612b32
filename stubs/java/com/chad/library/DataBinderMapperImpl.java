// Stand-in for the data binding mapper of a library that the app's mapper names as a dependency;
// that library is not part of this build and has no layouts here, so it maps nothing, as the
// base adapters' mapper does.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
