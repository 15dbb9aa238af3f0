/*
 * Tallies, for each way number, how many result lines across a set of text files carry a result
 * other than -1. It then prints each tally with its share of the way-1 line count. Call processor
 * before display; counts accumulate across calls.
 */
package project.result;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class ResultAnalyzer {
	Map<Integer,Integer> map;
	int allfile_number;
	
	ResultAnalyzer(){
		map = new HashMap<Integer,Integer>();
		allfile_number = 0;
	}
	
	public void processor(String []path) throws FileNotFoundException {
		for(int i=0;i<path.length;i++) {
			Scanner scan = new Scanner(new File(path[i]));
			while(scan.hasNext()) {
				String line = scan.nextLine();
				//result & way
				if(line.contains("way") && line.contains("result")) {
					String []parts = line.split(" ");
					String []result = parts[parts.length-1].split(":");
					int way_num = Integer.parseInt(parts[parts.length-2]);
					//allfile_number
					if(way_num==1) allfile_number++;
					// matches needs the whole last colon piece to be exactly -1, so -10 or 1 still
					// counts.
					if(!result[result.length-1].matches("-1")) {
						if(map.containsKey(way_num)) {
							int value = map.get(way_num);
							map.put(way_num, ++value);
						} else {
							map.put(way_num, 1);
						}
					}
				}
			}
			scan.close();
		}
	}
	
	public void display() {
		for(Map.Entry<Integer, Integer> entry:map.entrySet()) {
			System.out.println("key= "+ entry.getKey() + " and value= " 
		            + entry.getValue()+" -> percent: "+(float)entry.getValue()/allfile_number);
		}
	}
	
	public static void main(String[] args) throws FileNotFoundException {
		String []txts = {"F:/GD/LeapYear/Size1000/caculate_result.txt"};
		ResultAnalyzer analy = new ResultAnalyzer();
		analy.processor(txts);
		analy.display();
	}

}
