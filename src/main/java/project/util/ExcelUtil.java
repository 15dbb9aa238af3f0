/*
 * Opens an .xls workbook with the jxl library and derives two counts from its first sheet: the
 * cells in row 0 less two, and the cells in column 0 less one. Each call opens and closes the
 * workbook itself.
 */
package project.util;

import java.io.File;
import java.io.IOException;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class ExcelUtil {

	public static int getExcelBranchNum(String path) throws BiffException, IOException{
		File file = new File(path);
		Workbook book = Workbook.getWorkbook(file);
		Sheet sheet = book.getSheet(0);
		Cell[] cell =sheet.getRow(0);
		book.close();		
		// A first row of 12 cells gives 10.
		return cell.length-2;		
	}
	public static int getExcelTestNum(String path) throws BiffException, IOException{
		File file = new File(path);
		Workbook book = Workbook.getWorkbook(file);
		Sheet sheet = book.getSheet(0);
		Cell[] cell =sheet.getColumn(0);
		book.close();
		return cell.length-1;		
	}
	public static void main(String[] args) throws BiffException, IOException{
		System.out.println("BranchNum:" + ExcelUtil.getExcelBranchNum("F:/GD/out_0_AODU_1_compress.xls"));
		System.out.println("TestNum:" + ExcelUtil.getExcelTestNum("F:/GD/out_0_AODU_1_compress.xls"));
	}

}
