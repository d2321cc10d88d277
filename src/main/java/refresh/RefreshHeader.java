/*
 * A refresh component used as a header, adding a setEnabled toggle that returns a boolean.
 */
package refresh;

public interface RefreshHeader extends RefreshComponent {

    boolean setEnabled(boolean enabled);
}
