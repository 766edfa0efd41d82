package bridge;

import java.util.HashMap;

public final class BridgeState {
    public static final HashMap<String, Object> instances = new HashMap<>();
}
