/*
 * Stand-in for the interface that an Android build's data binding processor generates for the
 * app; the app declares no binding adapters, so it holds none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
