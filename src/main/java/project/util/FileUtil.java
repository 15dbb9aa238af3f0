package project.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class FileUtil {

	/**
	 * Makes the folders above path and the empty file itself where they are missing.
	 */
	public static void createFile(String path) throws IOException {
		File file = new File(path);
		if(file.getParentFile() != null)
			file.getParentFile().mkdirs();
		file.createNewFile();
	}

	/**
	 * The paths of the .txt files directly in folder, not in its subfolders.
	 */
	public static String[] returnSonSimpleTxtFilePath(String folder) throws FileNotFoundException {
		File[] files = new File(folder).listFiles();
		if(files == null)
			throw new FileNotFoundException(folder);
		ArrayList<String> paths = new ArrayList<String>();
		for (File file : files) {
			if (file.isFile() && file.getName().endsWith(".txt"))
				paths.add(file.getPath());
		}
		return paths.toArray(new String[0]);
	}

}
