/*
 * Callback that receives two string results in a single call.
 */
package app.vehicle.map;

public interface StringPairCallback {
    void onStringPairResult(String first , String second);
}
