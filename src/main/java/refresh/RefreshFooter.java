/*
 * Marks a refresh component as a footer; it adds no members.
 */
package refresh;

public interface RefreshFooter extends RefreshComponent {

}
