/*
 * Walks a directory tree depth-first, adding the absolute path of each .java file to one instance
 * list that grows across calls until init clears it; getTargetFile returns that same list.
 */
package project.util;

import java.io.File;
import java.util.ArrayList;

public class GetTargetFile {

	ArrayList<String> targetFile = new ArrayList<String>();

	public GetTargetFile() {
	}

	public void init() {
		targetFile.clear();
	}

	public void findAllJavaFile(String rootpath) {
		File root = new File(rootpath);
		// listFiles returns null if rootpath is not a readable directory, and the loop then throws
		// NullPointerException.
		File files[] = root.listFiles();
		for (File file : files) {
			if (file.isDirectory()) {
				findAllJavaFile(file.getAbsolutePath());
			} else {
				if (file.getName().endsWith(".java")) {
					System.out.println(file.getName() + "->" + file.getAbsolutePath());
					targetFile.add(file.getAbsolutePath());
				}
			}
		}
	}

	public ArrayList<String> getTargetFile() {
		return targetFile;
	}

	public static void main(String[] args) {
		GetTargetFile getTargetFile = new GetTargetFile();
		String root = "D:/mutation/result/C_after/traditional_mutants/void_m()";
		getTargetFile.findAllJavaFile(root);
	}

}
