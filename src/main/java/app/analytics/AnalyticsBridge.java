/*
 * Adapts a zzef client to the zzik interface. Each override passes its arguments unchanged to one
 * zzef method and returns that method's result. The class keeps no state of its own beyond the
 * delegate.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzik;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements zzik {
    /**
     * Set once in the constructor and used by every method, so a null client makes every call
     * throw NullPointerException.
     */
    public final zzef delegate;

    public AnalyticsBridge(zzef client) {
        this.delegate = client;
    }

    @Override
    public final int zza(String first) {
        return this.delegate.zza(first);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    /**
     * Interface and delegate methods are not paired by name: zzg passes its index to zzi, and zzh
     * to zzk map to zzm to zzp. Keep each pairing when editing.
     */
    @Override
    public final Object zzg(int index) {
        return this.delegate.zzi(index);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final List zzm(String first, String second) {
        return this.delegate.zzq(first, second);
    }

    @Override
    public final Map zzo(String first, String second, boolean flag) {
        return this.delegate.zzr(first, second, flag);
    }

    @Override
    public final void zzp(String first) {
        this.delegate.zzv(first);
    }

    @Override
    public final void zzq(String first, String second, Bundle bundle) {
        this.delegate.zzw(first, second, bundle);
    }

    @Override
    public final void zzr(String first) {
        this.delegate.zzx(first);
    }

    @Override
    public final void zzs(String first, String second, Bundle bundle) {
        this.delegate.zzz(first, second, bundle);
    }

    @Override
    public final void zzt(String first, String second, Bundle bundle, long value) {
        this.delegate.zzA(first, second, bundle, value);
    }

    /**
     * Listener registration goes to zzC here, and zzx sends the same listener type to zzP.
     */
    @Override
    public final void zzu(zzhf listener) {
        this.delegate.zzC(listener);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    /**
     * The zzhe handler is passed straight to zzK.
     */
    @Override
    public final void zzw(zzhe handler) {
        this.delegate.zzK(handler);
    }

    @Override
    public final void zzx(zzhf listener) {
        this.delegate.zzP(listener);
    }
}
