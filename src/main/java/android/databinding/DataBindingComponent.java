package android.databinding;

/**
 * Every binding calls its adapters statically (AppUtil, TextViewBindingAdapter), so the component
 * has no members.
 */
public interface DataBindingComponent {
}
