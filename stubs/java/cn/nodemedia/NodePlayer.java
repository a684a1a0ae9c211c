package cn.nodemedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the NodeMedia live-stream player (a device video player, not served by the
 * registries here). It keeps its settings and its playing state, but no stream can be opened on
 * this machine: start() reports, on the main thread, event 1101 (connecting) and then event 1103
 * (the connection failed), the codes the app's delegates react to. It never reports 1102 (playing).
 */
public class NodePlayer {
    public static final int EVENT_CONNECTING = 1101;
    public static final int EVENT_CONNECTED = 1102;
    public static final int EVENT_CONNECTION_FAILED = 1103;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NodePlayerView playerView;
    private NodePlayerDelegate delegate;
    private String inputUrl = "";
    private boolean audioEnabled = true;
    private boolean playing;
    private boolean released;

    public NodePlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(NodePlayerView view) {
        playerView = view;
    }

    public NodePlayerView getPlayerView() {
        return playerView;
    }

    public void setInputUrl(String url) {
        inputUrl = url == null ? "" : url;
    }

    public String getInputUrl() {
        return inputUrl;
    }

    public void setAudioEnable(boolean enable) {
        audioEnabled = enable;
    }

    public boolean isAudioEnable() {
        return audioEnabled;
    }

    public void setNodePlayerDelegate(NodePlayerDelegate delegate) {
        this.delegate = delegate;
    }

    /** Starts (or resumes) playback; returns 0, or -1 once released. */
    public int start() {
        if (released) return -1;
        playing = true;
        post(EVENT_CONNECTING, "NetConnection.Connect " + inputUrl);
        post(EVENT_CONNECTION_FAILED, "NetConnection.Connect.Failed: no stream player on this machine");
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        released = true;
        delegate = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void post(int event, String msg) {
        mainHandler.post(() -> {
            NodePlayerDelegate d = delegate;
            if (d != null && !released) d.onEventCallback(this, event, msg);
        });
    }
}
