/*
 * Reads every text file listed under one results directory and prints three reports: per-op
 * detection ratios, per-way ratios over all lines, then per-way ratios limited to each of six op
 * names in turn.
 */
package project.result;

import java.io.FileNotFoundException;

import project.util.FileUtil;

public class Analyzer {

	public static void main(String[] args) throws FileNotFoundException {
		String txtPath = "F:/GD/ExperimentAfterResult/Prime-size1000range0-10000";
		String[] txts = FileUtil.returnSonSimpleTxtFilePath(txtPath);
		
		System.out.println("Analyzer op for -> " + txtPath);
		ResultOpAnalyzer analy_op = new ResultOpAnalyzer();
		analy_op.processor(txts);
		analy_op.display();
		
		System.out.println("Analyzer way for -> " + txtPath);
		ResultWayAnalyzer analy_way = new ResultWayAnalyzer();
		analy_way.processor(txts);
		analy_way.display();
		
		String []op = {"COI","ROR","LOI","AOIS","AORS","AOIU"};
		for(int i=0;i<op.length;i++) {
			System.out.println("-----"+op[i]+"-----");
			// A fresh analyzer per op keeps counts from mixing between ops.
			ResultWayAnalyzer analy_way_op = new ResultWayAnalyzer();
			analy_way_op.processorForOpWay(txts,op[i]);
			analy_way_op.display();
		}
	}
	
	

}
