// Stand-in for SmartRefreshLayout 1.x (R8 name of api.RefreshLayout): only the members this app calls.
package rb;

/** The refresh layout as listeners see it. */
public interface h_2 {
    /** Ends the refresh (finishRefresh). */
    void e();
}
