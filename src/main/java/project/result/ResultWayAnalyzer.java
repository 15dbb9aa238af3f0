/*
 * Counts, per way number, how many result lines appear and how many carry a result other than -1,
 * then prints both and their ratio. processor takes every line that has both way: and result:,
 * while processorForOpWay takes only lines that also mention a given op string. Both fill the same
 * two maps, so calling both on one instance merges their counts. Run one of them before display.
 */
package project.result;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import project.util.FileUtil;

public class ResultWayAnalyzer {
	Map<Integer,Integer> map;
	Map<Integer,Integer> mapWayWithNum;
	int allfile_number;
	
	ResultWayAnalyzer(){
		map = new HashMap<Integer,Integer>();
		mapWayWithNum = new HashMap<Integer,Integer>();
		allfile_number = 0;
	}
	
	public void processor(String []path) throws FileNotFoundException {
		for(int i=0;i<path.length;i++) {
			Scanner scan = new Scanner(new File(path[i]));
			while(scan.hasNext()) {
				String line = scan.nextLine();
				//result & way
				if(line.contains("way:") && line.contains("result:")) {
					// The way number is the second-to-last space-separated token and the result is
					// the text after the last colon of the final token; a line ending 3 result:-1
					// gives way 3 and result -1.
					String []parts = line.split(" ");
					String []result = parts[parts.length-1].split(":");
					int way_num = Integer.parseInt(parts[parts.length-2]);
					//allfile_number
					if(way_num==1) allfile_number++;
					//map: count results other than -1
					if(!result[result.length-1].matches("-1")) {
						if(map.containsKey(way_num)) {
							int value = map.get(way_num);
							map.put(way_num, ++value);
						} else {
							map.put(way_num, 1);
						}
					}
					//mapWayWithNum
					if(mapWayWithNum.containsKey(way_num)) {
						int value = mapWayWithNum.get(way_num);
						mapWayWithNum.put(way_num, ++value);
					} else {
						mapWayWithNum.put(way_num, 1);
					}
				}
			}
			scan.close();
		}
	}
	
	/**
	 * Only for specific op
	 */
	public void processorForOpWay(String []path,String op) throws FileNotFoundException {
		for(int i=0;i<path.length;i++) {
			Scanner scan = new Scanner(new File(path[i]));
			while(scan.hasNext()) {
				String line = scan.nextLine();
				//result & way
				if(line.contains("way:") && line.contains("result:")) {
					// This is a substring test over the whole line, not just the op segment, so
					// the op text may match anywhere the line contains it.
					if(line.contains(op)) {
						String []parts = line.split(" ");
						String []result = parts[parts.length-1].split(":");
						int way_num = Integer.parseInt(parts[parts.length-2]);
						//allfile_number
						if(way_num==1) allfile_number++;
						//map: count results other than -1
						if(!result[result.length-1].matches("-1")) {
							if(map.containsKey(way_num)) {
								int value = map.get(way_num);
								map.put(way_num, ++value);
							} else {
								map.put(way_num, 1);
							}
						}
						//mapWayWithNum
						if(mapWayWithNum.containsKey(way_num)) {
							int value = mapWayWithNum.get(way_num);
							mapWayWithNum.put(way_num, ++value);
						} else {
							mapWayWithNum.put(way_num, 1);
						}
					}
				}
			}
			scan.close();
		}
	}
	
	
	public void display() {
		System.out.println("map:");
		for(Map.Entry<Integer, Integer> entry:map.entrySet()) {
			System.out.println("Way = "+ entry.getKey() + " and value = " 
		            + entry.getValue());
		}
		System.out.println("mapWayWithNum:");
		for(Map.Entry<Integer, Integer> entry:mapWayWithNum.entrySet()) {
			System.out.println("Way = "+ entry.getKey() + " and sum = " 
		            + entry.getValue());
		}
		System.out.println("WayResult:");
		// Ways whose lines all read -1 never enter map, so they are listed under mapWayWithNum but
		// get no percent line. Every map key also sits in mapWayWithNum, so the division always
		// finds a count.
		for(Map.Entry<Integer, Integer> entry:map.entrySet()) {
			int way = entry.getKey();
			System.out.println("Way = "+ way + " and value = " 
		            + entry.getValue()+" -> percent: "+(float)entry.getValue()/mapWayWithNum.get(way));
		}
	}
	
	public static void main(String[] args) throws FileNotFoundException {
		String []txts = FileUtil.returnSonSimpleTxtFilePath("F:/GD/ExperimentResult/PrimeNumber/Size20");
		ResultWayAnalyzer analy = new ResultWayAnalyzer();
		analy.processor(txts);
		analy.display();
	}

}
