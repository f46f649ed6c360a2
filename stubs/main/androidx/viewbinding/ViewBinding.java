// Stand-in for androidx.databinding:viewbinding's ViewBinding, which no registry reachable here
// serves: the one member the binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
