/*
 * Groups result lines by an op name taken from a backslash-separated path in each line. For each
 * op it counts how many lines it had and how many of those have a result other than -1, then
 * prints both counts and their ratio. An op enters map and mapOpWithNum at the same moment, so the
 * lookup in display always finds a count. Run processor before display; repeated calls keep
 * adding.
 */
package project.result;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import project.util.FileUtil;

public class ResultOpAnalyzer {
	Map<String,Integer> map;
	Map<String,Integer> mapOpWithNum;
	int allfile_number;
	
	ResultOpAnalyzer(){
		map = new HashMap<String,Integer>();
		mapOpWithNum = new HashMap<String,Integer>();
		allfile_number = 0;
	}
	
	public void processor(String []path) throws FileNotFoundException {
		for(int i=0;i<path.length;i++) {
			Scanner scan = new Scanner(new File(path[i]));
			while(scan.hasNext()) {
				String line = scan.nextLine();
				//result & way
				if(line.contains("way:") && line.contains("result:")) {
					// The regex is one literal backslash; the op is the text before the first
					// underscore in the second-to-last segment, so a segment ROR_12 gives ROR.
					String []parts = line.split("\\\\");
					String []result = parts[parts.length-2].split("_");
					String op = result[0];
					parts = line.split(" ");
					result = parts[parts.length-1].split(":");
					String detection_result = result[result.length-1];
					
					if(!map.containsKey(op)) {
						mapOpWithNum.put(op, 1);
						// Starting at 0 keeps ops whose lines all read -1 in map, so they print
						// with 0 percent.
						map.put(op, 0);
						if(!detection_result.matches("-1")) {
							int value = map.get(op);
							map.put(op, ++value);
						}
					}else {
						int value = mapOpWithNum.get(op);
						mapOpWithNum.put(op, ++value);
						if(!detection_result.matches("-1")) {
							int value2 = map.get(op);
							map.put(op, ++value2);
						}
					}
				}
			}
			scan.close();
		}
	}
	
	public void display() {
		System.out.println("map:");
		for(Map.Entry<String, Integer> entry:map.entrySet()) {
			System.out.println("Op = "+ entry.getKey() + " and value = " 
		            + entry.getValue());
		}
		System.out.println("mapOpWithNum:");
		for(Map.Entry<String, Integer> entry:mapOpWithNum.entrySet()) {
			System.out.println("Op = "+ entry.getKey() + " and sum = " 
		            + entry.getValue());
		}
		System.out.println("OpResult:");
		for(Map.Entry<String, Integer> entry:map.entrySet()) {
			String op = entry.getKey();
			System.out.println("Op = "+ op + " and value = " 
		            + entry.getValue()+" -> percent: "+(float)entry.getValue()/mapOpWithNum.get(op));
		}
	}
	
	public static void main(String[] args) throws FileNotFoundException {
		String []txts = FileUtil.returnSonSimpleTxtFilePath("F:/GD/ExperimentResult/LeapYear/Size-1000");
		ResultOpAnalyzer analy = new ResultOpAnalyzer();
		analy.processor(txts);
		analy.display();
	}

}
