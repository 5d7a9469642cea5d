/*
 * Stores one value in a volatile field that is read and written through Unsafe at a precomputed
 * offset, with null kept as a sentinel. setState skips equal values and stores the new one. The
 * parity of version lets one caller own a settle loop while other callers only bump the version.
 */
package unnamed;

import sun.misc.Unsafe;

// VolatileStateHolder class。
public final class VolatileStateHolder {
    // _state$volatile フィールドのオフセット
    public static final long stateOffset;

    // 更新中は奇数になるバージョン番号
    public int version;

    // 内部状態フィールド（@Volatile相当）
    private volatile Object _state$volatile;

    static {
        // フィールド名からオフセットを取得する
        try {
            stateOffset = UnsafeAccess.UNSAFE.objectFieldOffset(
                VolatileStateHolder.class.getDeclaredField("_state$volatile")
            );
        } catch (Throwable e) {
            // rethrow lets a checked exception from the reflective lookup escape the initializer
            // without being declared.
            throw rethrow(e);
        }
    }

    // コンストラクタ
    public VolatileStateHolder(Object state) {
        _state$volatile = state;
    }

    // state プロパティ（getter）
    public final Object getState() {
        LiteralMatcher sentinel = Assert.NULL_SYMBOL; // null を表す番兵
        Object value = UnsafeAccess.UNSAFE.getObjectVolatile(this, stateOffset);
        // The sentinel is turned back into null, so setState(null) reads back as null.
        return value == sentinel ? null : value;
    }

    // state プロパティ（setter）
    public final void setState(Object state) {
        if (state == null) {
            state = Assert.NULL_SYMBOL; // null を表す番兵
        }

        int targetVersion;
        {
            synchronized (this) {
                Unsafe unsafe = UnsafeAccess.UNSAFE;
                long offset = stateOffset;

                // 状態が直前と同じなら更新しない
                if (Assert.areEqual(unsafe.getObjectVolatile(this, offset), state)) {
                    return;
                }

                unsafe.putObjectVolatile(this, offset, state);

                targetVersion = version;
                if ((targetVersion & 1) != 0) {
                    // 既に更新中（奇数バージョン） → +2 のみして終了
                    targetVersion += 2;
                    // Adding 2 keeps version odd, so the caller already in the loop sees a new
                    // number and checks again.
                    version = targetVersion;
                    return;
                } else {
                    // 更新開始（+1して奇数にする）
                    targetVersion++;
                    version = targetVersion;
                }
            }

            // 途中で別の更新が入っていなければ偶数に戻して終了し、
            // 入っていれば最新のバージョンで再確認する
            while (true) {
                synchronized (this) {
                    int currentVersion = version;
                    // Example: version 4 becomes 5 above. If another setter moves it to 7, this
                    // check fails once and targetVersion becomes 7. The next pass then sets 8.
                    if (currentVersion == targetVersion) {
                        version = targetVersion + 1;
                        return;
                    }
                    targetVersion = currentVersion;
                }
            }
        }
    }

    // チェック例外をそのまま再送出するヘルパー
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
