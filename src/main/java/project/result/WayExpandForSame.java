/*
 * Finds the largest way number on any result line across the given files, reading the way as the
 * second-to-last space-separated token.
 */
package project.result;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import project.util.FileUtil;

/**
 * get biggest way
 */
public class WayExpandForSame {
	/**
	 * Static, so the maximum carries over between calls to getBiggestWay; only constructing an
	 * instance resets it to 0.
	 */
	private static int biggest_way;
	
	@SuppressWarnings("static-access")
	WayExpandForSame(){
		this.biggest_way = 0;
	}
	
	public static int getBiggestWay(String [] path) throws FileNotFoundException {
		for(int i=0;i<path.length;i++) {
			Scanner scan = new Scanner(new File(path[i]));
			while(scan.hasNext()) {
				String line = scan.nextLine();
				//result & way
				if(line.contains("way:") && line.contains("result:")) {
					String []parts = line.split(" ");
					String []result = parts[parts.length-1].split(":");
					int way_num = Integer.parseInt(parts[parts.length-2]);
					if(way_num>biggest_way) biggest_way = way_num;
				}
			}
			scan.close();
		}
		// With no qualifying lines, the result is 0 or whatever an earlier call left.
		return biggest_way;
	}
	
	public static void main(String[] args) throws FileNotFoundException {
		String txtPath = "F:/GD/ExperimentAfterResult/Prime-size1000range0-10000";
		String[] txts = FileUtil.returnSonSimpleTxtFilePath(txtPath);
		int biggest = WayExpandForSame.getBiggestWay(txts);
		System.out.println("biggest_way:"+biggest);
	}

}
