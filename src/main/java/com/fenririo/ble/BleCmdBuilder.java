/*
 * Builds framed BLE command packets through a small builder: callers set the type, function and
 * payload, then call create. A packet is head flag 0x0B, type, function, payload length, payload,
 * a one-byte checksum and end flag 0x55, so it is six bytes plus the payload. The checksum is the
 * wrapping byte sum of type, function, length and payload. Each packet is logged as spaced
 * uppercase hex before it is returned.
 */
package com.fenririo.ble;

import com.elvishew.xlog.XLog;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class BleCmdBuilder {

    public static BleSendCommand createSendCommand() {
        return new BleSendCommand();
    }

    private BleCmdBuilder() {
    }

    /**
     * Type and function default to 0. create reads cmdData.length, so setCmdData must be called
     * first, even with an empty array.
     */
    public static class BleSendCommand {
        private byte[] cmdData;
        private byte cmdFunction;
        private byte cmdType;

        private BleSendCommand() {
        }


        public static final byte BLE_HEAD_FLAG = 0x0B;
        public static final byte BLE_END_FLAG = 0x55;

        public BleSendCommand setCmdData(byte[] cmdData) {
            this.cmdData = cmdData;
            return this;
        }

        public BleSendCommand setCmdFunction(byte cmdFunction) {
            this.cmdFunction = cmdFunction;
            return this;
        }

        public BleSendCommand setCmdType(byte cmdType) {
            this.cmdType = cmdType;
            return this;
        }

        public byte[] create() {
            // The six fixed bytes are head, type, function, length, checksum and end flag.
            int capacity = 6;
            boolean hasData = false;
            byte[] cmd;
            if (!(cmdData.length == 0)) {
                capacity = capacity + cmdData.length;
                hasData = true;
            }
            cmd = ByteBuffer.allocate(capacity).array();
            cmd[0] = BLE_HEAD_FLAG;
            cmd[1] = cmdType;
            cmd[2] = cmdFunction;
            if (hasData) {
                // The length is stored in one byte, so only the low 8 bits of the payload length
                // are kept.
                cmd[3] = (byte) (cmdData.length & 0xff);

                byte[] sumByte = new byte[2];
                // Example: type 0x01, function 0x01 and payload {0x10, 0x20} give length 2 and
                // checksum 0x34, so the packet is 0B 01 01 02 10 20 34 55.
                sumByte[0] = checkSum(cmdData, cmdType, cmdFunction, cmd[3]);
                sumByte[1] = BLE_END_FLAG;

                byte[] dataBytesWithCheckSum = concatBytes(cmdData, sumByte);

                // Copies the payload, checksum and end flag after the four header bytes, which
                // fills the buffer exactly.
                System.arraycopy(dataBytesWithCheckSum, 0, cmd, 4, dataBytesWithCheckSum.length);
            } else {
                cmd[3] = (byte) 0;
                // With no payload, type 0x01 and function 0x01 give checksum 0x02 and the packet
                // 0B 01 01 00 02 55.
                cmd[4] = checkSum(null, cmdType, cmdFunction, cmd[3]);
                cmd[5] = BLE_END_FLAG;
            }

            XLog.i("bleCmd-->" + Hex.printStringDivision(Hex.encodeHexStr(cmd).toUpperCase(), 2));
            return cmd;
        }

        /**
         * Byte addition wraps modulo 256; for example, 0xF0 plus 0x20 gives 0x10. A null or empty
         * payload adds nothing to the sum.
         */
        private byte checkSum(byte[] cmdData, byte... flags) {
            byte sumByte = 0;
            if (cmdData != null && cmdData.length > 0) {
                for (byte b : cmdData) {
                    sumByte += b;
                }
            }

            for (byte i : flags) {
                sumByte += i;
            }
            return sumByte;
        }

        /**
         * Logs the checksum for an empty payload with type and function 0x01, which is 02.
         */
        public void testCheckSum() {
            byte[] sumByte = new byte[1];
            sumByte[0] = checkSum(new byte[]{}, (byte) 0x01, (byte) 0x01, (byte) 0);
            XLog.i("sumByte-->" + Hex.printStringDivision(Hex.encodeHexStr(sumByte).toUpperCase(), 2));
        }


        /**
         * 截取部分byte[] 的数据
         *
         * @param src   数据来源
         * @param begin 开始位置
         * @param count 截取长度
         * @return 截取出的数组
         */
        public byte[] subBytes(byte[] src, int begin, int count) {
            // Throws if begin plus count runs past the end of src.
            byte[] bs = new byte[count];
            System.arraycopy(src, begin, bs, 0, count);
            return bs;
        }

        /**
         * 合并byte[]数组 （不改变原数组，将新的数组返回）
         *
         * @param byte_1    第一个数组
         * @param bytesList 依次追加的其他数组
         * @return 合并后的数组
         */
        public byte[] concatBytes(byte[] byte_1, byte[]... bytesList) {
            int index = 0;
            int newLength = byte_1.length;
            // The first pass only totals the lengths, so the result array is allocated once at its
            // final size.
            for (byte[] bytes : bytesList) {
                newLength = newLength + bytes.length;
            }

            //将新数组的长度赋值为所有数组的总长度，并复制第一个数组
            byte[] byte_3 = Arrays.copyOf(byte_1, newLength);

            //第一个数组之后的位置
            index = byte_1.length;

            //合并多个其他的数组
            for (byte[] bytes : bytesList) {
                System.arraycopy(bytes, 0, byte_3, index, bytes.length);
                index = index + bytes.length;
            }
            return byte_3;
        }

    }
}
