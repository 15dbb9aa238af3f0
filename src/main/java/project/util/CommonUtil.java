package project.util;

public class CommonUtil {

	/**
	 * The values separated by single spaces, e.g. {4,2,-1,7} gives "4 2 -1 7".
	 */
	public static String display_array(int[] array) {
		StringBuilder result = new StringBuilder();
		for(int i=0;i<array.length;i++) {
			if(i>0)
				result.append(' ');
			result.append(array[i]);
		}
		return result.toString();
	}

}
