/*
 * Runs a batch experiment over the entries GetMutantsClass collects for one source file. It walks
 * the returned key-to-path map and, for a window of entries, looks up a matching compressed Excel
 * sheet that gives a test count and a branch count. For every way count and each of up to ten
 * first choices, it calls CaculateTestScore. It then writes a pass flag and the chosen test list
 * to one text file per entry and echoes them to the console. All paths are fixed folders on the F:
 * drive.
 */
package project.cmd;

import java.io.File;
import java.io.PrintWriter;
import java.util.Map;

import project.caculator.CaculateTestScore;
import project.mutantmaker.GetMutantsClass;
import project.util.CommonUtil;
import project.util.ExcelUtil;
import project.util.RandomAllDifferent;

//calculate all with all list

public class Main0
{
    public static void  main(String[] args) throws Exception
    {
		String[] file_names=new String[]{"Otcas.java"}; 
		
		String excelpath="F:/GD/out.xls";		

		
		int way_num=3;
		
		
		for(int i =0 ; i<file_names.length;i++)
		{
			System.out.println(file_names.length);
			System.out.println(i);

			GetMutantsClass m = new GetMutantsClass();
			
			System.out.println("F:/mutation/result/"+file_names[i].replaceAll(".java", ""));
			// The name "Otcas.java" becomes "F:/mutation/result/Otcas". The scan runs before
			// get_allpath, whose map is read next.
			m.getMutantsClass("F:/mutation/result/"+file_names[i].replaceAll(".java", ""));
			
			Map<String,String> map =m.get_allpath();
			
			int number=1;   
			
			
			for (Map.Entry<String, String> entry : map.entrySet())
			{  
				System.out.println("Processing file:"+number);
				{
					String op_map_now = entry.getKey();
					System.out.println(entry.getValue()+"=======================================" +op_map_now);
					
					// number is raised before the range test, so the first entry is tested as 2.
					// The window 450..500 therefore takes the 449th through 499th entries, 51 in
					// all.
					number++;
					// only mutants within this range are processed
					if(number>=450 && number<=500)
					{
					
					System.out.println("=============================================4");
								
					int xls_number = i ;
					
					// For key K, "F:/GD/out.xls" becomes "F:/GD/out_0_K.xls", and the sheet read
					// below is "F:/GD/out_0_K_compress_compress2.xls".
					String excelpath1=excelpath.replaceAll(".xls", "_"+xls_number+"_"+op_map_now+".xls");
					
					System.out.println(excelpath1);
					
					System.out.println("=============================================5");
        				// An entry whose compressed sheet is absent is passed over and gets no
        				// text file.
        				if(new File(excelpath1.replace(".xls", "_compress_compress2.xls")).exists())
        				{
	        				//has test num and branches num
	        				System.out.println(excelpath1.replace(".xls", "_compress_compress2.xls"));
	        				
	        				
	        				String excelpath2 =excelpath1.replaceFirst(".xls","_compress_compress2.xls");

        					int test_num_compress=ExcelUtil.getExcelTestNum(excelpath2);
        					int branch_num_compress = ExcelUtil.getExcelBranchNum(excelpath1.replace(".xls", "_compress_compress2.xls"));
        					System.out.println("branch_num:"+branch_num_compress+"test_num"+test_num_compress);
        					//write to txt
	        				int way_sum=0;
	        				// With 12 branches, ways 1 through 12 are tried; with 25 branches,
	        				// only ways 1 through 3.
	        				if(branch_num_compress<20)
	        				{
	        					way_sum=branch_num_compress;
	        				}
	        				else
	        				{
	        					way_sum=3;
	        				}
	        				
	        				// One writer per entry. Opening it truncates any earlier file with the
	        				// same name.
	        				PrintWriter caculate_result1 = new PrintWriter(new File("F:/GD/result"+"_"+i+"_"+op_map_now+".txt"));
	        				
							for(int k=1;k<=way_sum;k++)
							{
								// way_num is overwritten on every pass, so its starting value of 3
								// never reaches the calculation.
								way_num = k;
								int[] array = new int[0];
								System.out.println("ok1 way"+k+"way sum:"+way_sum);
							
								// at most 10 different first choices
								int kknum=0;
								
								// kknum is the smaller of the test count and 10. For example, 7
								// tests give 7 first choices and 40 tests give 10.
								if(test_num_compress<10)
								{
									kknum=test_num_compress;
								}
								else
								{
									kknum=10;
								}
								
								
								// The loop below reads exactly kknum indices from this array, each
								// meant to lie in 0..test_num_compress-1.
								int[] set_first_array=RandomAllDifferent.randomAllDifferent(kknum,0,test_num_compress-1);
								
								//for set_first
								for(int kki=0;kki<kknum;kki++)
								{							
									int set_first=set_first_array[kki];
									
									System.out.println("kk:"+kki+"-->set_first:"+set_first);
									int result[] = CaculateTestScore.caculateScoreStepWithFirstSetArrayNoStopAllListNaive(set_first, excelpath2, test_num_compress,branch_num_compress, way_num, array);	

									int result_bool=1;
									
									// Only a first element of -1 is reported as -1; any other
									// value is reported as 1.
									if(result[0]==-1)
									{
										result_bool=-1;
									}
									
									System.out.println("ok2");
									// Each first choice adds two lines: the flag, then the full
									// chosen list.
									caculate_result1.println("File:"+entry.getValue()+"first choose:"+set_first+
											" way: "+way_num+" result:"+result_bool);

									caculate_result1.println("File:"+entry.getValue()+"first choose:"+set_first+" way: "+way_num+" chosen list:"+CommonUtil.display_array(result));
												
									System.out.println("File:"+entry.getValue()+"first choose:"+set_first+
											" way: "+way_num+" result:"+result_bool+" ------------kki:"+kki
											+"--------number:"+number);	
								
									System.out.println("File:"+entry.getValue()+"first choose:"+set_first+" way: "+
								way_num+" chosen list:"+CommonUtil.display_array(result));
								}
							}
							// Closed only after every way and first choice for this entry has been
							// written.
							caculate_result1.close();
	        				}
        				}
					}
			}
		}
  System.out.println("Success!!!");
    }//main
}//main class
