package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * File helpers; most report failure as false, -1 or null rather than throwing.
 */
public final class FileUtils3 {

	/**
	 * {@code line.separator}.
	 *
	 * @see System#getProperty(String)
	 */
	private static final String LINE_SEP = System.getProperty("line.separator");

	/**
	 * 判断是否是目录
	 *
	 * @param file 文件
	 * @return {@code true}: 是<br>{@code false}: 不是
	 */
	public static boolean isDirectory(final File file) {
		return file != null && file.exists() && file.isDirectory();
	}

	/**
	 * 判断是否是文件
	 *
	 * @param file 文件
	 * @return {@code true}: 是<br>{@code false}: 不是
	 */
	public static boolean isFile(final File file) {
		return file != null && file.exists() && file.isFile();
	}

	public static boolean isFileExists(final File file) {
		if (file == null) return false;
		if (file.exists()) {
			return true;
		}
		// A missing file falls back to the path check, which can also find content URIs through
		// the media store.
		return isFileExists(file.getAbsolutePath());
	}

	public static boolean isFileExists(final String filePath) {
		File file = getFileByPath(filePath);
		if (file == null) return false;
		if (file.exists()) {
			return true;
		}
		return isExistsInMediaStore(filePath);
	}

	public static boolean isExistsInMediaStore(String filePath) {
		// Before API 29 a path not on disk counts as missing. Otherwise the path is parsed as a
		// URI and counts as present if a read descriptor opens; only FileNotFoundException is
		// turned into false.
		if (Build.VERSION.SDK_INT >= 29) {
			Uri uri = Uri.parse(filePath);
			AssetFileDescriptor afd = null;
			try {
				ContentResolver cr = AppContext.getContext().getContentResolver();
				afd = cr.openAssetFileDescriptor(uri, "r");
				if (afd == null) {
					return false;
				}
			} catch (FileNotFoundException e) {
				return false;
			} finally {
				try {
					// Runs on every path. A failing close is ignored and does not change the
					// result.
					if (afd != null) afd.close();
				} catch (IOException e) {
				}
			}
			return true;
		}
		return false;
	}

	public static boolean copy(final File srcFile, final File destFile) {
		return copy(srcFile, destFile, null);
	}

	public static boolean copy(final File srcFile,
							   final File destFile,
							   final OnReplaceListener listener) {
		if (srcFile == null) return false;
		// A missing source is not a directory, so it goes to copyFile and fails there.
		if (srcFile.isDirectory()) {
			return copyDir(srcFile, destFile, listener);
		}
		return copyFile(srcFile, destFile, listener);
	}

	public static boolean copy(final String srcFilePath, final String destFilePath) {
		return copy(getFileByPath(srcFilePath), getFileByPath(destFilePath), null);
	}

	public static boolean copyDir(final File srcDir,
								  final File destDir,
								  final OnReplaceListener listener) {
		return transferDir(srcDir, destDir, listener, false);
	}

	public static boolean copyFile(final File srcFile,
								   final File destFile,
								   final OnReplaceListener listener) {
		return transferFile(srcFile, destFile, listener, false);
	}

	public static boolean move(final File srcFile, final File destFile) {
		return move(srcFile, destFile, null);
	}

	public static boolean move(final File srcFile,
							   final File destFile,
							   final OnReplaceListener listener) {
		if (srcFile == null) return false;
		if (srcFile.isDirectory()) {
			return moveDir(srcFile, destFile, listener);
		}
		return moveFile(srcFile, destFile, listener);
	}

	public static boolean moveDir(final File srcDir,
								  final File destDir,
								  final OnReplaceListener listener) {
		return transferDir(srcDir, destDir, listener, true);
	}

	public static boolean moveFile(final File srcFile,
								   final File destFile,
								   final OnReplaceListener listener) {
		return transferFile(srcFile, destFile, listener, true);
	}

	public interface OnReplaceListener {
		/**
		 * 是否替换
		 */
		boolean onReplace(final File srcFile, final File destFile);
	}

	public static boolean transferDir(final File srcDir,
									  final File destDir,
									  final OnReplaceListener listener,
									  final boolean isMove) {
		if (srcDir == null || destDir == null) return false;
		String srcPath = srcDir.getPath() + File.separator;
		String destPath = destDir.getPath() + File.separator;
		// The trailing separator keeps "/a/bc" from counting as inside "/a/b". A target at
		// "/a/b/c", or "/a/b" itself, is refused.
		if (destPath.contains(srcPath)) return false;
		if (!srcDir.exists() || !srcDir.isDirectory()) return false;
		if (!createOrExistsDir(destDir)) return false;
		// Stops at the first failing entry, leaving what was already transferred in place. Entries
		// that are neither file nor directory are skipped.
		File[] files = srcDir.listFiles();
		if (files != null && files.length > 0) {
			for (File file : files) {
				File oneDestFile = new File(destPath + file.getName());
				if (file.isFile()) {
					if (!transferFile(file, oneDestFile, listener, isMove)) return false;
				} else if (file.isDirectory()) {
					if (!transferDir(file, oneDestFile, listener, isMove)) return false;
				}
			}
		}
		// For a move, the source directory is deleted only after every entry moved, and is kept
		// while skipped files remain in it.
		String[] left = srcDir.list();
		return !isMove || (left != null && left.length > 0) || srcDir.delete();
	}

	public static boolean transferFile(final File srcFile,
									   final File destFile,
									   final OnReplaceListener listener,
									   final boolean isMove) {
		if (srcFile == null || destFile == null) return false;
		// srcFile equals destFile then return false
		if (srcFile.equals(destFile)) return false;
		// srcFile doesn't exist or isn't a file then return false
		if (!srcFile.exists() || !srcFile.isFile()) return false;
		if (destFile.exists()) {
			// With no listener an existing target is replaced. A listener returning false skips
			// the file but still reports success.
			if (listener == null || listener.onReplace(srcFile, destFile)) { // require delete the old file
				if (!destFile.delete()) { // unsuccessfully delete then return false
					return false;
				}
			} else {
				return true;
			}
		}
		// Fails when the parent path exists as a regular file.
		if (!createOrExistsDir(destFile.getParentFile())) return false;
		try {
			// The source is deleted only after the write succeeds. If that delete fails, the
			// result is false even though the copy exists.
			return com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(destFile.getAbsolutePath(), new FileInputStream(srcFile))
					&& !(isMove && !deleteFile(srcFile));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 如果文件存在则删除后创建
	 *
	 * @param srcFilePath 文件路径
	 * @return {@code true}: 成功<br>{@code false}: 失败
	 */
	public static boolean createFileByDeleteOldFile(final String srcFilePath) {
		return createFileByDeleteOldFile(getFileByPath(srcFilePath));
	}

	/**
	 * 如果文件存在则删除后创建
	 *
	 * @param file 文件
	 * @return {@code true}: 成功<br>{@code false}: 失败
	 */
	public static boolean createFileByDeleteOldFile(final File file) {
		if (file == null) return false;
		// Fails when an existing file cannot be deleted, before the parent directory is touched.
		if (file.exists() && !file.delete()) return false;
		if (!createOrExistsDir(file.getParentFile())) return false;
		try {
			return file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 创建目录
	 *
	 * @param dirPath 目录路径
	 * @return {@code true}: 创建成功<br>{@code false}: 创建失败
	 */
	public static boolean createOrExistsDir(final String dirPath) {
		return createOrExistsDir(getFileByPath(dirPath));
	}

	/**
	 * 创建目录
	 *
	 * @param file 文件
	 * @return {@code true}: 创建成功<br>{@code false}: 创建失败
	 */
	public static boolean createOrExistsDir(final File file) {
		// file exists and it is a directory then return true, else return false
		// file doesn't exist then return mkdirs's result
		return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
	}

	/**
	 * 创建文件
	 *
	 * @param filePath 文件路径
	 * @return {@code true}: 创建成功<br>{@code false}: 创建失败
	 */
	public static boolean createOrExistsFile(final String filePath) {
		return createOrExistsFile(getFileByPath(filePath));
	}

	/**
	 * 创建文件
	 *
	 * @param file 文件
	 * @return {@code true}: 创建成功<br>{@code false}: 创建失败
	 */
	public static boolean createOrExistsFile(final File file) {
		if (file == null) return false;
		// file exists and it is a file then return true, else return false
		if (file.exists()) return file.isFile();
		// file doesn't exist then create parent directory first
		if (!createOrExistsDir(file.getParentFile())) return false;
		try {
			return file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean delete(final String filePath) {
		return delete(getFileByPath(filePath));
	}

	/**
	 * 删除目录或文件
	 *
	 * @param file 文件
	 * @return {@code true}: 删除成功<br>{@code false}: 删除失败
	 */
	public static boolean delete(final File file) {
		if (file == null) return false;
		if (file.isDirectory()) {
			return deleteDir(file);
		}
		return deleteFile(file);
	}

	/**
	 * 删除目录下的所有文件
	 *
	 * @param dirPath 目录路径
	 * @return {@code true}: 删除成功<br>{@code false}: 删除失败
	 */
	public static boolean deleteAllInDir(final String dirPath) {
		return deleteAllInDir(getFileByPath(dirPath));
	}

	/**
	 * 删除目录下的所有文件
	 *
	 * @param dir 目录
	 * @return {@code true}: 删除成功<br>{@code false}: 删除失败
	 */
	public static boolean deleteAllInDir(final File dir) {
		return deleteFilesInDirWithFilter(dir, new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				return true;
			}
		});
	}

	/**
	 * 删除目录
	 *
	 * @param dir 目录
	 * @return {@code true}: 删除成功<br>{@code false}: 删除失败
	 */
	public static boolean deleteDir(final File dir) {
		if (dir == null) return false;
		// dir doesn't exist then return true
		if (!dir.exists()) return true;
		// dir isn't a directory then return false
		if (!dir.isDirectory()) return false;
		// A missing dir counts as success. Stops at the first entry that cannot be deleted and
		// leaves the rest.
		File[] files = dir.listFiles();
		if (files != null && files.length > 0) {
			for (File file : files) {
				if (file.isFile()) {
					if (!file.delete()) return false;
				} else if (file.isDirectory()) {
					if (!deleteDir(file)) return false;
				}
			}
		}
		return dir.delete();
	}

	/**
	 * 删除文件
	 *
	 * @param file 文件
	 * @return {@code true}: 删除成功<br>{@code false}: 删除失败
	 */
	public static boolean deleteFile(final File file) {
		// A missing file counts as deleted. A directory is never deleted here.
		return file != null && (!file.exists() || file.isFile() && file.delete());
	}

	/**
	 * 删除目录下所有过滤的文件
	 *
	 * @param dir    目录
	 * @param filter 过滤器
	 * @return {@code true}: 删除成功<br>{@code false}: 删除失败
	 */
	public static boolean deleteFilesInDirWithFilter(final File dir,
													 final FileFilter filter) {
		if (dir == null || filter == null) return false;
		// dir doesn't exist then return true
		if (!dir.exists()) return true;
		// dir isn't a directory then return false
		if (!dir.isDirectory()) return false;
		File[] files = dir.listFiles();
		// Deletes only matching entries and keeps dir itself. An empty or unlistable dir counts as
		// success.
		if (files == null || files.length == 0) return true;
		for (File file : files) {
			if (filter.accept(file)) {
				if (file.isFile()) {
					if (!file.delete()) return false;
				} else if (file.isDirectory()) {
					if (!deleteDir(file)) return false;
				}
			}
		}
		return true;
	}

	public static long getDirLength(final File dir) {
		// Returns -1 for anything but an existing directory, and sums file sizes through all
		// subdirectories.
		if (!isDirectory(dir)) return -1;
		long len = 0;
		File[] files = dir.listFiles();
		if (files != null && files.length > 0) {
			for (File file : files) {
				if (file.isDirectory()) {
					len += getDirLength(file);
				} else {
					len += file.length();
				}
			}
		}
		return len;
	}

	public static File getFileByPath(final String filePath) {
		// An empty path yields null, which the callers here turn into false or 0.
		return com.blankj.utilcode.util.StringUtils.isSpace(filePath) ? null : new File(filePath);
	}

	/**
	 * 获取全路径中的文件后缀名
	 *
	 * @param filePath 文件路径
	 * @return 文件后缀名
	 */
	public static String getFileExtension(final String filePath) {
		if (com.blankj.utilcode.util.StringUtils.isSpace(filePath)) return "";
		int lastPoi = filePath.lastIndexOf('.');
		int lastSep = filePath.lastIndexOf(File.separator);
		// A dot in a directory name is ignored, and a trailing dot gives "". Example: "/a.b/c"
		// gives "" and "/x/c.tar.gz" gives "gz".
		if (lastPoi == -1 || lastSep >= lastPoi) return "";
		return filePath.substring(lastPoi + 1);
	}

	public static long getFileLength(final File file) {
		if (!isFile(file)) return -1;
		return file.length();
	}

	/**
	 * 获取文件夹写入限制大小 ---- 单位: byte
	 */
	public static long getFsAvailableSize(String path) {
		// An empty path yields 0 before StatFs is reached.
		if (TextUtils.isEmpty(path)) return 0;
		StatFs statfs = new StatFs(path);
		long blockSizeLong, availableBlocksLong;
		// The long getters from API 18 avoid int limits on block size and count. Example:
		// 4096-byte blocks times 1,000,000 available blocks gives 4,096,000,000 bytes.
		if (Build.VERSION.SDK_INT >= 18) {
			blockSizeLong = statfs.getBlockSizeLong();
			availableBlocksLong = statfs.getAvailableBlocksLong();
		} else {
			blockSizeLong = statfs.getBlockSize();
			availableBlocksLong = statfs.getAvailableBlocks();
		}
		return blockSizeLong * availableBlocksLong;
	}

	public static long getLength(final String path) {
		return getLength(getFileByPath(path));
	}

	public static long getLength(final File file) {
		// A null file gives 0, but a missing file gives -1 through getFileLength.
		if (file == null) return 0;
		if (file.isDirectory()) {
			return getDirLength(file);
		} else {
			return getFileLength(file);
		}
	}

}
