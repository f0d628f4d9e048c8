/*
 * Saves and loads one byte array per named MIDP record store as its single record. saveData adds
 * that record to an empty store and overwrites it after that; loadData returns its bytes, or null.
 * hasRecords opens the store, creating it if it is absent, and deleteStore relies on that check
 * before deleting a store that holds data. Errors are printed, not thrown.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

public class RecordStoreUtil
{

    // an empty store is deleted again
    public static boolean hasRecords(String name) {
        try {
            RecordStore recordstore;
            // Opening with true creates a missing store, so an unknown name is reported as having
            // no records.
            if ((recordstore = RecordStore.openRecordStore(name, true)).getNumRecords() > 0) {
                recordstore.closeRecordStore();
                return true;
            }
            recordstore.closeRecordStore();
            RecordStore.deleteRecordStore(name);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    public static void deleteStore(String name) {
        try {
            // hasRecords has already deleted an empty store, so a second delete here is skipped.
            if (!hasRecords(name)) {
                return;
            }
            RecordStore.deleteRecordStore(name);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // the data is always kept in record 1
    public static void saveData(String name, byte data[]) {
        RecordStore recordstore = null;
        try {
            if ((recordstore = RecordStore.openRecordStore(name, true)).getNumRecords() > 0) {
                recordstore.setRecord(1, data, 0, data.length);
            } else {
                // The first addRecord in a new store gets ID 1, which later setRecord calls
                // overwrite.
                recordstore.addRecord(data, 0, data.length);
            }
            recordstore.closeRecordStore();
        } catch (Exception exception) {
            exception.printStackTrace();
            // A failed write still closes the store it opened.
            try {
                if (recordstore != null) {
                    recordstore.closeRecordStore();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static byte[] loadData(String name) {
        byte data[] = null;
        try {
            RecordStore recordstore;
            // An empty store returns null, and so does any failure.
            if ((recordstore = RecordStore.openRecordStore(name, true)).getNumRecords() > 0) {
                ByteArrayInputStream bytearrayinputstream;
                DataInputStream datainputstream = new DataInputStream(bytearrayinputstream = new ByteArrayInputStream(recordstore.getRecord(1)));
                // available() on the record's byte stream equals the record length, so data
                // receives the whole record.
                data = new byte[datainputstream.available()];
                datainputstream.read(data, 0, datainputstream.available());
                bytearrayinputstream.close();
                recordstore.closeRecordStore();
                return data;
            } else {
                recordstore.closeRecordStore();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return data;
    }

    /**
     * Seven stat values; none of the static methods above use them.
     */
    short hp;
    short maxHp;
    short mp;
    short maxMp;
    short atk;
    short def;
    short spd;

    RecordStoreUtil(GameCanvas game)
    {
    }

    public RecordStoreUtil()
    {
    }
}
