/*
 * Keeps each save as record 1 of a named RMS record store. writeStore overwrites record 1 when the
 * store has records and adds it otherwise, and readStore returns a copy of record 1, or null for
 * an empty store. Errors are printed rather than thrown. The seven short fields are only held
 * here; no method in this class reads or writes them.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

public class SaveStore {
    short soundVolume;
    short vibrateOn;
    short valueC;
    short valueD;
    short valueE;
    short frameInterval;
    short textMode;

    SaveStore(final GameCanvas gameCanvas) {
    }

    public SaveStore() {
    }

    /**
     * Opening with create set to true makes a missing store, and a store found empty is deleted
     * again, so a false answer leaves no empty store behind.
     */
    public static boolean hasRecords(final String s) {
        try {
            final RecordStore openRecordStore = RecordStore.openRecordStore(s, true);
            if (openRecordStore.getNumRecords() > 0) {
                openRecordStore.closeRecordStore();
                return true;
            }
            openRecordStore.closeRecordStore();
            RecordStore.deleteRecordStore(s);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return false;
    }

    public static void deleteStore(final String s) {
        try {
            // An empty or missing store was already removed inside hasRecords, so only a store
            // holding records reaches the delete below.
            if (!hasRecords(s)) {
                return;
            }
            RecordStore.deleteRecordStore(s);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void writeStore(final String s, final byte[] array) {
        RecordStore openRecordStore = null;
        try {
            openRecordStore = RecordStore.openRecordStore(s, true);
            if (openRecordStore.getNumRecords() > 0) {
                // The first addRecord in a new store gets record id 1, so later saves overwrite
                // that same record.
                openRecordStore.setRecord(1, array, 0, array.length);
            } else {
                openRecordStore.addRecord(array, 0, array.length);
            }
            openRecordStore.closeRecordStore();
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed write still closes the store it opened.
            try {
                if (openRecordStore != null) {
                    openRecordStore.closeRecordStore();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static byte[] readStore(final String s) {
        byte[] array = null;
        try {
            final RecordStore openRecordStore = RecordStore.openRecordStore(s, true);
            if (openRecordStore.getNumRecords() > 0) {
                final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(openRecordStore.getRecord(1));
                final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
                // On a byte-array stream available() is the whole remaining record, so array
                // receives every byte of record 1.
                array = new byte[dataInputStream.available()];
                dataInputStream.read(array, 0, dataInputStream.available());
                byteArrayInputStream.close();
                openRecordStore.closeRecordStore();
                return array;
            }
            openRecordStore.closeRecordStore();
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return array;
        }
    }
}
