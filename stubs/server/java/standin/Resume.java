/* Part of the stand-in server (see StandInServer). */
package standin;

class Resume {

    static void register(StandInServer s) {
    }
}
