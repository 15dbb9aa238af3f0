/*
 * Draws distinct random integers from min to max inclusive, redrawing any value already taken;
 * -9999 marks empty slots, and is_exist stops scanning at the first one.
 */
package project.util;

public class RandomAllDifferent {
	public static int [] randomAllDifferent(int number,int min,int max) {
		int [] choose_array = new int[number];
		for(int i=0;i<number;i++) {
			choose_array[i] = -9999;
		}
		for(int i=0;i<number;i++) {
			// For min 0 and max 50 this yields 0..50; a number larger than the range size leaves
			// the redraw loop spinning forever.
			int random = (int) (Math.random()*(max - min + 1) + min);
			while(is_exist(choose_array,random))
				random = (int) (Math.random()*(max - min + 1) + min);
			choose_array[i] = random;
		}
		return choose_array;
	}
	public static boolean is_exist(int[] choose,int value) {
		for(int i=0;i<choose.length;i++) {
			if(choose[i]==-9999)
				return false;
			if(choose[i]==value)
				return true;
		}
		return false;
	}
	public static void main(String[] args) {
		int [] array = RandomAllDifferent.randomAllDifferent(10,0,50);
		for(int i=0;i<array.length;i++)   
			System.out.print(array[i]+" ");   
	}
}
