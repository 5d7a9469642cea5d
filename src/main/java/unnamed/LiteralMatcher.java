/*
 * A match rewrites the state's flags and is reported as false; a mismatch is reported as true.
 * toString shows the string in angle brackets only for type 1.
 */
package unnamed;

import android.text.TextUtils;

// ============================================================
// LiteralMatcher
// 指定範囲のテキストが保持している文字列と完全一致するかを判定するマッチャー。
// ============================================================
public final class LiteralMatcher implements MatchCallback {
    public final byte type;
    public final String text;

    // コンストラクタ
    // type: toString の表現を切り替える種別（1 のとき "<text>"）
    public LiteralMatcher(String text, byte type) {
        this.type = type;
        this.text = text;
    }

    // 自分自身を返す（MatchCallbackインターフェースの実装に必要）
    @Override
    public Object getSelf() {
        return this;
    }

    // 指定範囲のテキストが self.text と一致するか判定する
    @Override
    public boolean matches(CharSequence s, int offset, int limit, MatchState state) {
        // subSequence takes offset inclusive and limit exclusive, so both must lie within s with
        // offset <= limit.
        if (TextUtils.equals(s.subSequence(offset, limit), this.text)) {
            // 一致した場合は下位2ビットを残してビット 4（=0100）をセット
            state.flags = state.flags & 3 | 4;
            return false;
        } else {
            return true;
        }
    }

    // 文字列表現
    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return "<" + this.text + ">";
            default:
                return super.toString();
        }
    }
}
