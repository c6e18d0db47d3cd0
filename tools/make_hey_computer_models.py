#!/usr/bin/env python3
"""Writes the three placeholder Hey Computer models to src/main/assets/hey_computer/.

The trained models can't be had; these keep the names and shapes WakeWordDetector uses and
compute a plain loudness function, so the score follows the audio:
  melspectrogram.onnx  input [1,1760]      -> [1,1,8,32]  ln(1 + mean |x|) per 220-sample frame
  embedding_model.onnx input_1 [1,76,32,1] -> [1,1,1,96]  mean of the window - 2
  hey_computer.onnx    input [1,16,96]     -> [1,1]       sigmoid(20 * (mean - 0.45))
Sustained sound with a mean |sample| above about 630 scores 0.98 or more; silence scores ~0.
The ONNX protobuf is written by hand (no onnx package needed). Run: python3 tools/make_hey_computer_models.py
"""
import os, struct

def varint(n):
    out = b''
    n &= (1 << 64) - 1
    while True:
        b = n & 0x7f
        n >>= 7
        if n:
            out += bytes([b | 0x80])
        else:
            return out + bytes([b])

def key(field, wire): return varint(field << 3 | wire)
def vi(field, n): return key(field, 0) + varint(n)
def ld(field, data):
    if isinstance(data, str): data = data.encode()
    return key(field, 2) + varint(len(data)) + data

def attr_ints(name, values): return ld(1, name) + b''.join(vi(8, v) for v in values) + vi(20, 7)
def attr_int(name, value): return ld(1, name) + vi(3, value) + vi(20, 2)

def node(op, inputs, output, *attrs):
    return (b''.join(ld(1, i) for i in inputs) + ld(2, output) + ld(3, output)
            + ld(4, op) + b''.join(ld(5, a) for a in attrs))

def tensor(name, values, int64=False):
    raw = struct.pack('<%d%s' % (len(values), 'q' if int64 else 'f'), *values)
    return vi(1, len(values)) + vi(2, 7 if int64 else 1) + ld(8, name) + ld(9, raw)

def value_info(name, shape):
    dims = b''.join(ld(1, vi(1, d)) for d in shape)
    return ld(1, name) + ld(2, ld(1, vi(1, 1) + ld(2, dims)))

def model(nodes, inits, inp, inshape, outshape):
    graph = (b''.join(ld(1, n) for n in nodes) + ld(2, 'hey_computer_placeholder')
             + b''.join(ld(5, t) for t in inits)
             + ld(11, value_info(inp, inshape)) + ld(12, value_info('output', outshape)))
    return vi(1, 7) + ld(2, 'make_hey_computer_models') + ld(7, graph) + ld(8, ld(1, '') + vi(2, 13))

MEL = model([
    node('Reshape', ['input', 'frames'], 'framed'),
    node('Abs', ['framed'], 'magnitude'),
    node('ReduceMean', ['magnitude'], 'level', attr_ints('axes', [3]), attr_int('keepdims', 1)),
    node('Add', ['level', 'one'], 'level1'),
    node('Log', ['level1'], 'loudness'),
    node('Expand', ['loudness', 'bins'], 'output'),
], [tensor('frames', [1, 1, 8, 220], True), tensor('one', [1.0]), tensor('bins', [1, 1, 8, 32], True)],
    'input', [1, 1760], [1, 1, 8, 32])

EMBEDDING = model([
    node('ReduceMean', ['input_1'], 'mean', attr_ints('axes', [1, 2, 3]), attr_int('keepdims', 1)),
    node('Sub', ['mean', 'two'], 'centred'),
    node('Expand', ['centred', 'dims'], 'output'),
], [tensor('two', [2.0]), tensor('dims', [1, 1, 1, 96], True)], 'input_1', [1, 76, 32, 1], [1, 1, 1, 96])

WAKE = model([
    node('ReduceMean', ['input'], 'per_frame', attr_ints('axes', [2]), attr_int('keepdims', 0)),
    node('ReduceMean', ['per_frame'], 'mean', attr_ints('axes', [1]), attr_int('keepdims', 1)),
    node('Sub', ['mean', 'threshold'], 'margin'),
    node('Mul', ['margin', 'gain'], 'logit'),
    node('Sigmoid', ['logit'], 'output'),
], [tensor('threshold', [0.45]), tensor('gain', [20.0])], 'input', [1, 16, 96], [1, 1])

if __name__ == '__main__':
    out = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'hey_computer')
    os.makedirs(out, exist_ok=True)
    for name, data in (('melspectrogram.onnx', MEL), ('embedding_model.onnx', EMBEDDING), ('hey_computer.onnx', WAKE)):
        with open(os.path.join(out, name), 'wb') as f:
            f.write(data)
