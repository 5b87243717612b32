/*
 * Empty class whose only content is the data binding build-info annotation.
 */
package app.peach.core;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class ApiService {
}
