/*
 * Static helpers for copying files and directory trees, deleting trees bottom-up, and checking
 * that a tree holds no files. copyDirectoryContents and copyDirectory call each other to walk
 * subdirectories. copyFile copies bytes in 1 KB chunks.
 */
package securestore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {

    /**
     * A source that is not a directory is a no-op. Existing targets are skipped unless
     * overwrite is true. File dates are not copied.
     */
    public static void copyDirectoryContents(File src, File dst, boolean overwrite) throws IOException {
        if (!src.isDirectory()) {
            return;
        }
        // The result of mkdirs is not checked. If it fails, the first file copy throws when it
        // opens its output stream.
        dst.mkdirs();


        File[] files = src.listFiles();
        // listFiles returns null on an I/O error, and in that case nothing is copied.
        if (files == null) return;
        for (File srcFile : files) {
            File newDst = new File(dst.getAbsolutePath() + File.separator + srcFile.getName());
            // The exists check applies only at this level. A subdirectory copied here goes through
            // copyDirectory, which overwrites everything below it even when overwrite is false.
            if (!newDst.exists() || overwrite) {
                if (srcFile.isFile()) {
                    copyFile(srcFile, newDst);
                } else if (srcFile.isDirectory()) {
                    copyDirectory(srcFile, newDst);
                }
            }

        }

    }

    public static boolean deleteRecursively(File rootPath) {
        if (rootPath == null) {
            return false;
        }
        if (!rootPath.exists()) {
            return true;
        }
        // Children are deleted before the directory itself, because a non-empty directory cannot
        // be deleted. The first failure stops the walk, and anything already deleted stays
        // deleted.
        if (rootPath.isDirectory()) {
            String[] children = rootPath.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    File f = new File(rootPath, children[i]);
                    if (f.isDirectory()) {
                        if (!deleteRecursively(f)) {
                            return false;
                        }
                    } else {
                        if (!f.delete()) {
                            return false;
                        }
                    }
                }
            }

            return rootPath.delete();
        }


        return false;
    }

    /**
     * Copies a single file, replacing the target if it exists.
     *
     * @return false if either side is a directory
     */
    public static boolean copyFile(File input, File output) throws IOException {
        if (input.isDirectory() || output.isDirectory()) return false;

        if(output.exists()) {
            output.delete();
        }
        FileInputStream in = new FileInputStream(input);
        OutputStream out = new FileOutputStream(output);
        byte buf[] = new byte[1024];
        int len;
        // read returns -1 at end of file. A zero-length read writes nothing and the loop
        // continues.
        while ((len = in.read(buf)) >= 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
        return true;

    }

    public static void copyDirectory(File src, File dst) throws IOException {
        copyDirectoryContents(src, dst, true);
    }

    /**
     * An empty directory counts as true. A file at any depth makes the result false. Entries that
     * are neither a file nor a directory are ignored.
     */
    public static boolean containsOnlyDirectories(File root) {
        if (!root.isDirectory() || !root.exists()) {
            return false;
        }
        File[] children = root.listFiles();
        if (children == null) {
            return false;
        }

        for (File child : children) {
            if (child.isFile()) {
                return false;
            }
            if (child.isDirectory()) {
                boolean isOnlyDirec = containsOnlyDirectories(child);
                if (!isOnlyDirec) {
                    return false;
                }
            }
        }
        return true;
    }
}
