// Stands in for the minified name the sources give the Play services task listener
// com.google.android.gms.tasks.OnSuccessListener: e(result) is its onSuccess, which hands on to it.
package ee;

import com.google.android.gms.tasks.OnSuccessListener;

public interface e<TResult> extends OnSuccessListener<TResult> {
    void e(TResult result);

    @Override
    default void onSuccess(TResult result) {
        e(result);
    }
}
