// Stand-in for PLDroidPlayer (com.pili.pldroid.player, not served by Maven Central): a player listener.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
