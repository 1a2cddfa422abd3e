/*
 * Inserts a comma every three characters from the right of a digit string, for example "1234567"
 * becomes "1,234,567".
 */
package com.lorvenor.chapifa.common.utils;

public class ThousandsFormatter {

   public static String addThousandsSeparator(String number){
      String currencyBuffer = "";
      StringBuilder currencyReversBuffer;
      currencyReversBuffer = new StringBuilder(number).reverse();
      // An input of exactly "0" is returned unchanged. An empty string skips the loop and returns
      // empty.
      if(currencyReversBuffer.toString().equals("0" )){
         return currencyReversBuffer.toString();
      } else {
         for (int i = 0; i < currencyReversBuffer.length(); i++) {
            // The string is reversed so groups can be cut from the start, and the last group may
            // be shorter. For "123456" the reversed groups are "654,", "321," and an empty tail;
            // the trailing comma is then dropped before reversing back to "123,456".
            if ((i + 1) * 3 > (currencyReversBuffer.length())){
               currencyBuffer = currencyBuffer + currencyReversBuffer.toString().substring(i * 3, currencyReversBuffer.length());
               break;
            }else {
               currencyBuffer = currencyBuffer + currencyReversBuffer.toString().substring((i * 3), (i + 1) * 3) + ",";
            }
         }
         currencyBuffer = currencyBuffer.endsWith(",") ? currencyBuffer.substring(0, currencyBuffer.length() - 1) : currencyBuffer;
         currencyReversBuffer = new StringBuilder(currencyBuffer);
         currencyBuffer = currencyReversBuffer.reverse().toString();
         //去掉开头多余的逗号
         currencyBuffer = currencyBuffer.startsWith(",") ? currencyBuffer.substring(1)
            : currencyBuffer;

         return currencyBuffer;
      }

   }


}
