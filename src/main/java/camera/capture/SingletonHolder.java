/*
 * Holds one object chosen at construction. It is either the given object, the InfoRepository
 * singleton for 1 (created on first use), or for any other int the device-wide holder quirk, which
 * is null when absent.
 */
package camera.capture;

import app.repository.InfoRepository;

import quirks.DeviceQuirks;
import quirks.HolderQuirk;

public final class SingletonHolder {
    public Object holder;

    public SingletonHolder(Object obj) {
        this.holder = obj;
    }

    public SingletonHolder(int n) {
        switch (n) {
            case 1: {
                InfoRepository infoRepository = InfoRepository.instance;
                if (infoRepository == null) {
                    infoRepository = new InfoRepository();
                    InfoRepository.instance = infoRepository;
                }
                this.holder = infoRepository;
                break;
            }
            default: {
                this.holder = (HolderQuirk)DeviceQuirks.quirks.get(HolderQuirk.class);
            }
        }
    }
}
