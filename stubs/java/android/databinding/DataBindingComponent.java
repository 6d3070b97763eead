// Stand-in for the data-binding runtime's DataBindingComponent (com.android.databinding:library is not served).
package android.databinding;

public interface DataBindingComponent {
}
