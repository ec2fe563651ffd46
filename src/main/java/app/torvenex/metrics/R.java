package app.torvenex.metrics;

public final class R {
    private R() {}

}
