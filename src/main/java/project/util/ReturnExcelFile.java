package project.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;

public class ReturnExcelFile {

	/**
	 * The paths of the .xls files directly in root, by name, so that a window of files is the
	 * same on every run.
	 */
	public static String[] returnSonSimpleExcelFileNames(String root) throws FileNotFoundException {
		File[] files = new File(root).listFiles();
		if(files == null)
			throw new FileNotFoundException(root);
		Arrays.sort(files);
		ArrayList<String> paths = new ArrayList<String>();
		for (File file : files) {
			if (file.isFile() && file.getName().endsWith(".xls"))
				paths.add(file.getPath());
		}
		return paths.toArray(new String[0]);
	}

}
