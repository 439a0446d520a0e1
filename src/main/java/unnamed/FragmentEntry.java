package unnamed;

/**
 * The element type of BaseFragment's lists.
 */
public class FragmentEntry {
}
