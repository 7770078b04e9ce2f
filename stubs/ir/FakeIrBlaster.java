// Stand-in for the phone's IR blaster (a device): records what is sent; tests register it as "consumer_ir".
package ir;

import android.content.AttributionSource;
import android.content.pm.PackageManager;
import android.hardware.IConsumerIrService;
import android.os.PermissionEnforcer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FakeIrBlaster extends IConsumerIrService.Stub {

    /** One transmit call: carrier frequency in Hz and the on/off pattern in microseconds. */
    public static class Transmit {
        public final int frequency;
        public final int[] pattern;

        Transmit(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    public final List<Transmit> sent = Collections.synchronizedList(new ArrayList<>());

    public FakeIrBlaster() {
        // The no-argument Stub constructor would ask the system context for an enforcer.
        super(new AllowAll());
    }

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        sent.add(new Transmit(carrierFrequency, pattern.clone()));
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[] {30000, 60000};
    }

    private static class AllowAll extends PermissionEnforcer {

        @Override
        protected int checkPermission(String permission, AttributionSource source) {
            return PackageManager.PERMISSION_GRANTED;
        }

        @Override
        protected int checkPermission(String permission, int pid, int uid) {
            return PackageManager.PERMISSION_GRANTED;
        }
    }
}
