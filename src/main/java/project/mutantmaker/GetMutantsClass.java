package project.mutantmaker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import project.util.GetTargetFile;

/**
 * Reads a mutation tool's result folder for one class, laid out as
 * root/traditional_mutants/method/MUTANT/Class.java with MUTANT such as ROR_7.
 */
public class GetMutantsClass {

	/**
	 * Key: the mutant's folder name. Value: the path of the mutant's .java file.
	 */
	Map<String,String> allpath = new HashMap<String,String>();

	public void getMutantsClass(String rootpath) {
		GetTargetFile targetFile = new GetTargetFile();
		targetFile.findAllJavaFile(rootpath);
		for (String path : targetFile.getTargetFile()) {
			allpath.put(new File(path).getParentFile().getName(), path);
		}
	}

	public Map<String,String> get_allpath() {
		return allpath;
	}

}
