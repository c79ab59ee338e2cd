/* Part of the stand-in server (see StandInServer). */
package standin;

class Team {

    static void register(StandInServer s) {
    }
}
