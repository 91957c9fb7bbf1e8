/*
 * Stand-in for the permissions helper's callback (not served under this name): a(granted, all)
 * gets the granted permissions and whether all asked for are granted, b(denied, never) the denied
 * ones.
 */
package f.c.a;

import java.util.List;

public interface e_2 {

    void a(List<String> granted, boolean all);

    default void b(List<String> denied, boolean never) {
        d_2.a(this, denied, never);
    }
}
