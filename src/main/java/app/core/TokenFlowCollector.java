/*
 * Collects strings from a flow and keeps them in step with the loginId of a TokenObserver and of
 * the TokenContinuation held in its callback's field b. When Sa.q_2.a0 returns true for a string,
 * it is stored as is. Otherwise the string with clickstream appended is hashed with SHA256, and
 * the digest bytes, rendered one by one, replace the stored value only when the result differs.
 * Any failure, including a missing digest algorithm, is rethrown unchanged from emit.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import kotlin.coroutines.Continuation;

public final class TokenFlowCollector implements Xa.g_2 {
    public final TokenObserver target;

    public TokenFlowCollector(TokenObserver repository) {
        this.target = repository;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        try {
            String str = (String) obj;
            if (Sa.q_2.a0(str)) {
                TokenObserver repository = this.target;
                repository.loginId = str;
                TokenContinuation tokenContinuation = (TokenContinuation) repository.callback.b;
                // A callback whose field b is null leaves only the observer's loginId updated.
                if (tokenContinuation != null) {
                    tokenContinuation.loginId = str;
                }
            } else if (!Sa.q_2.a0(str)) {
                TokenObserver repository2 = this.target;
                if (repository2 == null) {
                    throw null;
                }
                // For input abc, the UTF-8 bytes of abcclickstream are hashed, giving a 32-byte
                // digest and therefore 32 rendered pieces.
                String str2 = str + "clickstream";
                A9.o_2.g(str2, "<this>");
                MessageDigest instance = MessageDigest.getInstance("SHA256");
                Charset charset = StandardCharsets.UTF_8;
                A9.o_2.f(charset, "UTF_8");
                byte[] bytes = str2.getBytes(charset);
                A9.o_2.f(bytes, "this as java.lang.String).getBytes(charset)");
                byte[] digest = instance.digest(bytes);
                A9.o_2.f(digest, "digest(...)");
                HexByteFormatter formatter = HexByteFormatter.instance;
                String str3 = "";
                StringBuilder builder = new StringBuilder();
                int count = 0;
                builder.append((CharSequence) str3);
                for (byte element$iv : digest) {
                    count++;
                    if (count > 1) {
                        builder.append((CharSequence) str3);
                    }
                    // Each byte goes through HexByteFormatter.instance; if that instance is null,
                    // the byte's signed decimal value is used instead, so byte 0xFF would be
                    // appended as -1.
                    if (formatter != null) {
                        builder.append((CharSequence) formatter.invoke(Byte.valueOf(element$iv)));
                    } else {
                        builder.append((CharSequence) String.valueOf((int) element$iv));
                    }
                }
                builder.append((CharSequence) "");
                String encoded = builder.toString();
                // Skipping equal values means the observer and continuation are not rewritten when
                // the same string arrives again.
                if (!A9.o_2.b(repository2.loginId, encoded)) {
                    repository2.loginId = encoded;
                    B.m_2 callback = repository2.callback;
                    if (callback == null) {
                        throw null;
                    }
                    A9.o_2.g(encoded, "hashUserLoginId");
                    TokenContinuation tokenContinuation2 = (TokenContinuation) callback.b;
                    if (tokenContinuation2 != null) {
                        tokenContinuation2.loginId = encoded;
                    }
                }
            }
            return m9.E_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as NoSuchAlgorithmException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
