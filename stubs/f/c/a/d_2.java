/*
 * Stand-in for the permissions helper's callback defaults (not served under this name): the
 * default answer to denied permissions does nothing.
 */
package f.c.a;

import java.util.List;

public final class d_2 {

    public static void a(e_2 callback, List<String> denied, boolean never) {
    }

    private d_2() {
    }
}
