package sensor;

public enum SensorType {
    HUMIDITY {
        @Override
        public int getValue() {
            return 0x0103;
        }
    };

    // region public methods
    //Getters
    public abstract int getValue();
    // endregion
}
