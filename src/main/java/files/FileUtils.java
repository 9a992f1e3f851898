package files;

import java.io.File;

public final class FileUtils {
    /** Deletes a directory's contents and then the directory; true when it is gone. */
    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) deleteDir(child);
                else child.delete();
            }
        }
        return dir.delete();
    }
}
