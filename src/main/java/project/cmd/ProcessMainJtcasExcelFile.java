/*
 * Scores every compressed Excel sheet named by ReturnExcelFile for a root folder given on the
 * command line. The five arguments are root, first way, last way, window start and window end. For
 * each sheet that passes the window test, it reads the test and branch counts and tries each way
 * count with up to ten distinct first tests through CaculateTestScore. It writes a flag line and a
 * chosen-list line per try to a text file beside the sheet. The counter number controls the window
 * and is only partly advanced for files that are not compressed sheets.
 */
package project.cmd;

import java.io.File;
import java.io.PrintWriter;

import project.caculator.CaculateTestScore;
import project.util.CommonUtil;
import project.util.ExcelUtil;
import project.util.RandomAllDifferent;
import project.util.ReturnExcelFile;

/*caculate all with all list  with excel file name String all ok only for jtcas*/
//no test num and branches descrition

public class ProcessMainJtcasExcelFile
{
	
    public static void  main(String[] args) throws Exception
    {
		String[] file_names=new String[]{"Otcas.java"}; 
		String test_filename="Test";
		// All five of args[0] through args[4] are required. A missing one throws
		// ArrayIndexOutOfBoundsException, and a non-numeric one among args[1..4] throws
		// NumberFormatException.
		String excel_root=args[0];
		
		int way_num=3;
		
		
		int way_start=Integer.parseInt(args[1]);
		int way_end = Integer.parseInt(args[2]);
		
		int start_num=Integer.parseInt(args[3]);
		int end_num=Integer.parseInt(args[4]);
		
		for(int i =0 ; i<file_names.length;i++)
		{
			System.out.println(file_names.length);
			System.out.println(i);
			
			System.out.println("F:/mutation/result/"+file_names[i].replaceAll(".java", ""));
			
			int number=1;   
			
			// The file list is fetched once per name in file_names, which holds a single name.
			String[] excelpath=ReturnExcelFile.returnSonSimpleExcelFileNames(excel_root);
			
			{
			for(int excel_i=0;excel_i<excelpath.length;excel_i++)
			{
				System.out.println("Processing file:"+number);
				{
					System.out.println(excelpath[excel_i]+"=======================================" +excelpath[excel_i]+"-"+args.length);
					
					// The window is half-open. With start 5 and end 8, only number values 5, 6 and
					// 7 are processed.
					number++;
					
					// only compressed excel files are counted against the range
					if(number>=start_num && number< end_num)		
					{
					
					int xls_number = i ;
					
					String excelpath1=excelpath[excel_i];
					
	        				if(excelpath1.endsWith("compress_compress2.xls"))
	        				{
		        				//has test num and branches num
		        				String excelpath2 =excelpath1;

	        					// Both counts come from the same compressed sheet.
	        					int test_num_compress=ExcelUtil.getExcelTestNum(excelpath2);
	        					int branch_num_compress = ExcelUtil.getExcelBranchNum(excelpath2);
	        					System.out.println("branch_num:"+branch_num_compress+"test_num"+test_num_compress);
	        					//write to txt
		        				int way_sum=0;
		        				// Below 20 branches every way from way_start up to the branch count
		        				// is tried; otherwise up to way_end.
		        				if(branch_num_compress<20)
		        				{
		        					way_sum=branch_num_compress;
		        				}
		        				else
		        				{
		        					way_sum=way_end;
		        				}
		        				
		        				// "a/x_compress_compress2.xls" writes to "a/x.txt", replacing any
		        				// earlier content.
		        				PrintWriter caculate_result1 = new PrintWriter(new File(excelpath2.replace("_compress_compress2.xls", ".txt")));
		        				
								// If way_start exceeds way_sum, for example way_start 5 with 3
								// branches, no ways run and the text file stays empty.
								for(int k=way_start;k<=way_sum;k++)
								{
									way_num = k;
									int[] array = new int[0];
									
														
									System.out.println("ok1 way"+k+"way sum:"+way_sum);
								
									// at most 10 different first choices
									int kknum=0;
									
									// First choices are limited to the smaller of the test count
									// and 10.
									if(test_num_compress<10)
									{
										kknum=test_num_compress;
									}
									else
									{
										kknum=10;
									}
									
									
									// Exactly kknum values are read back by index, each meant to
									// lie in 0..test_num_compress-1.
									int[] set_first_array=RandomAllDifferent.randomAllDifferent(kknum,0,test_num_compress-1);
									
									//for set_first
									for(int kki=0;kki<kknum;kki++)
									{							
										int set_first=set_first_array[kki];
										
										System.out.println("kk:"+kki+"-->set_first:"+set_first);
										// way_num takes the current k, so its starting value of 3
										// is overwritten before any call.
										int[] caculate_result=CaculateTestScore.caculateScoreStepWithFirstSetArrayNoStopAllListNaive(set_first, excelpath2, test_num_compress,branch_num_compress, way_num, array);	

										int result_bool=1;
										
										// Only -1 in the first slot is reported as failure; any
										// other value counts as 1.
										if(caculate_result[0]==-1)
										{
											result_bool=-1;
										}
										
										System.out.println("ok2");
										caculate_result1.println("File:"+excelpath1+"first choose:"+set_first+
												" way: "+way_num+" result:"+result_bool);

										caculate_result1.println("File:"+excelpath1+"first choose:"+set_first+" way: "+way_num+" chosen list:"+CommonUtil.display_array(caculate_result));
													
											System.out.println("File:"+excelpath1+"first choose:"+set_first+
													" way: "+way_num+" result:"+result_bool+" --------------------kki:"+kki);	
										
											System.out.println("File:"+excelpath1+"first choose:"+set_first+" way: "+
										way_num+" chosen list:"+CommonUtil.display_array(caculate_result));
										}
									}
									// One writer per sheet, closed after all ways and first
									// choices.
									caculate_result1.close();
	        					}
		        				else
		        				{
		        					// Undoes the increment so an in-window file that is not a
		        					// compressed sheet takes no slot. Files outside the window are
		        					// never undone and always advance number.
		        					number--;
		        					continue;
		        				}
        					}
						}
					}
				}//for(excel files)
			}
  System.out.println("Success!!!");
    }
    
}
