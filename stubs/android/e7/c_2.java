// Stand-in for the AES helper's keystores: a software keystore kept in a file (o0); there is no Android keystore (n0).
package e7;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class c_2 {
    public final File c;
    public final char[] b;

    public c_2(Context context) {
        c = new File(context.getFilesDir(), "e7.keystore");
        b = context.getPackageName().toCharArray();
    }

    public KeyStore o0() {
        KeyStore store = new KeyStore(new FileSpi(), null, "e7") { };
        try (InputStream in = c.exists() ? new FileInputStream(c) : null) {
            store.load(in, b);
        } catch (Exception e) {
            return null;
        }
        return store;
    }

    public KeyStore n0() {
        return null;
    }

    /** Secret keys by alias, written to the file as alias, algorithm and key bytes. */
    static final class FileSpi extends KeyStoreSpi {
        final LinkedHashMap<String, SecretKey> keys = new LinkedHashMap<>();

        /**
         * The password is ignored here, unlike file keystore types such as PKCS12, where getting a
         * key with a wrong password fails.
         */
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return keys.get(alias);
        }

        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection)
                throws KeyStoreException {
            if (!(entry instanceof KeyStore.SecretKeyEntry)) throw new KeyStoreException("only secret keys");
            keys.put(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey());
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            if (!(key instanceof SecretKey)) throw new KeyStoreException("only secret keys");
            keys.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("unsupported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("unsupported");
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        /**
         * This gives null for every alias, even a stored one, whereas keystores such as PKCS12
         * return the date an entry was added.
         */
        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * The password is ignored on store and on load, so no integrity check is made when the
         * file is read back, unlike PKCS12 and JKS, which check it when a password is given.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) throws IOException {
            DataOutputStream out = new DataOutputStream(stream);
            out.writeInt(keys.size());
            for (java.util.Map.Entry<String, SecretKey> e : keys.entrySet()) {
                byte[] encoded = e.getValue().getEncoded();
                out.writeUTF(e.getKey());
                out.writeUTF(e.getValue().getAlgorithm());
                out.writeInt(encoded.length);
                out.write(encoded);
            }
            out.flush();
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) throws IOException {
            keys.clear();
            if (stream == null) return;
            DataInputStream in = new DataInputStream(stream);
            for (int n = in.readInt(); n > 0; n--) {
                String alias = in.readUTF();
                String algorithm = in.readUTF();
                byte[] encoded = new byte[in.readInt()];
                in.readFully(encoded);
                keys.put(alias, new SecretKeySpec(encoded, algorithm));
            }
        }
    }
}
