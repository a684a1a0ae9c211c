package cn.nodemedia;

/**
 * Stand-in for the NodeMedia player's event callback (the player is not served by the registries
 * here): told of each player event by code and message.
 */
public interface NodePlayerDelegate {
    void onEventCallback(NodePlayer player, int event, String msg);
}
